package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceVehicles}.<br>
 * Le istanze di questa classe sono destinate a <b>passare</b> alla chiamata dei dati per/da richieste di targhe.
 *
 */
@JsonClass (generateAdapter = false)
public class RequestWrapperVehicles
{
	/**
	 * Parametro richiesto per la chiamata al sito, indica l'area di lavoro (ex impresa) di cui trovare le targhe.
	 */
	@Json (name = WORK_AREA_JSON_KEY)
	public String mWorkArea;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome utente per l'accesso al sito.
	 */
	@Json (name = PROFILE_JSON_KEY)
	public String mProfile;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome del soggetto di cui si vogliono trovare le targhe.
	 */
	@Json (name = SUBJECT_JSON_KEY)
	public String mSubject;

	/**
	 * Parametro richiesto per la chiamata al sito, indica l'ultimo aggiornamento delle targhe possedute.
	 */
	@Json (name = LAST_UPDATE_JSON_KEY)
	public String mLastUpdate;

	// Chiavi nel JSON per i vari parametri.
	private static final String WORK_AREA_JSON_KEY = "imp";
	private static final String PROFILE_JSON_KEY = "p";
	private static final String SUBJECT_JSON_KEY = "s";
	// The last update value is sent as an opaque string that the class neither formats nor checks.
	private static final String LAST_UPDATE_JSON_KEY = "dt";

	/**
	 * Compone l'oggetto wrapper con i parametri dati.
	 *
	 * @param workArea   {@link String} - parametro rappresentante l'impresa di lavoro, specificata in fase di login.
	 * @param profile    {@link String} - parametro rappresentante l'utenza di lavoro, specificata in fase di login.
	 * @param subject    {@link String} - parametro rappresentante il GUID dell'utente di cui si vogliono vedere i cartellini.
	 * @param lastUpdate {@link String} - parametro indicante la data dell'ultimo aggiornamento ricevuto.
	 */
	public RequestWrapperVehicles (String workArea, String profile, String subject, String lastUpdate)
	{
		// This is the only constructor; unlike the other request wrappers, no empty one is
		// declared. Null arguments are stored unchanged.
		mWorkArea = workArea;
		mProfile = profile;
		mSubject = subject;
		mLastUpdate = lastUpdate;
	}
}
