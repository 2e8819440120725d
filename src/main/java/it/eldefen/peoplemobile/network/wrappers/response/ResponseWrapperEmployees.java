package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.EmployeeModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceEmployees}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sugli utenti e relative commesse presenti all'interno dell'impresa.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperEmployees
{
	/**
	 * Lista di oggetti {@link EmployeeModel} ritornati dal server con le informazioni sui vari soggetti elencati.
	 */
	@Json (name = EMPLOYEES_JSON_KEY)
	public List<EmployeeModel> mEmployees;

	// Chiavi nel JSON per i vari parametri.
	private static final String EMPLOYEES_JSON_KEY = "vals";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperEmployees() {}
}
