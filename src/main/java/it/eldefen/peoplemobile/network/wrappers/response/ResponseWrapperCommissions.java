package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.CommissionModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceCommissions}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulle commesse (commesse) disponibili per un certo utente debba compilare un timesheet (foglio di presenze).
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperCommissions
{
	/**
	 * Lista di oggetti {@link CommissionModel} ritornati dal server.
	 */
	@Json (name = COMMISSIONS_JSON_KEY)
	public List<CommissionModel> mCommissions;

	// Chiavi nel JSON per i vari parametri.
	private static final String COMMISSIONS_JSON_KEY = "cm";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperCommissions() {}
}
