package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceDeleteSummary}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulla nota spese che si vuole cancellare.
 *
 */
public class ResponseWrapperDeleteSummary
{
	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperDeleteSummary() {}
}
