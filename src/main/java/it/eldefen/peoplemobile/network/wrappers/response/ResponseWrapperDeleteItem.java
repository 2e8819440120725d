package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceDeleteItem}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sull'elemento della nota spese cancellato dal server.
 *
 */
public class ResponseWrapperDeleteItem
{
	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperDeleteItem() {}
}
