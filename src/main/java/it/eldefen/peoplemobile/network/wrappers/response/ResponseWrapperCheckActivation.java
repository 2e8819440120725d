package it.eldefen.peoplemobile.network.wrappers.response;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceCheckActivation}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sullo stato di validità della data di attivazione dell'account.
 *
 */
public class ResponseWrapperCheckActivation
{
	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperCheckActivation() {}
}
