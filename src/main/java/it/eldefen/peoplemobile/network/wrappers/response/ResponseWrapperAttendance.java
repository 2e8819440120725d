package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.AttendanceModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceAttendance}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sugli utenti e relative richieste di presenze presenti all'interno dell'impresa.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperAttendance
{
	/**
	 * Lista di oggetti {@link AttendanceModel} ritornati dal server con le informazioni sui vari soggetti elencati.
	 */
	@Json (name = SUBJECTS_JSON_KEY)
	public List<AttendanceModel> mSubjects;

	// Chiavi nel JSON per i vari parametri.
	private static final String SUBJECTS_JSON_KEY = "sog";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperAttendance() {}

	/**
	 * Restituisce la lista di oggetti {@link AttendanceModel} ritornati dal server con le informazioni sui vari soggetti elencati.
	 *
	 * @return {@link List<AttendanceModel>} - lista di oggetti ritornati dal server, già con valori impostati.
	 */
	public List<AttendanceModel> getSubjects() { return mSubjects; }

	/**
	 * Imposta la lista di oggetti {@link AttendanceModel} ritornati dal server. La lista deve già essere stata inizializzata.
	 *
	 * @param subjects {@link List<AttendanceModel>} - lista di oggetti da impostare.
	 */
	public void setSubjects (List<AttendanceModel> subjects) { mSubjects = subjects; }
}
