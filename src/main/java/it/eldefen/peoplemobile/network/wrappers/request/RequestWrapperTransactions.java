package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceTransactions}.<br>
 * Le istanze di questa classe sono destinate a <b>passare</b> alla chiamata dei dati per/da richieste di transazioni.
 *
 */
@JsonClass (generateAdapter = false)
public class RequestWrapperTransactions
{
	/**
	 * Parametro richiesto per la chiamata al sito, indica l'area di lavoro (ex impresa) di cui trovare le transazioni.
	 */
	@Json (name = WORK_AREA_JSON_KEY)
	public String mWorkArea;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome utente per l'accesso al sito.
	 */
	@Json (name = PROFILE_JSON_KEY)
	public String mProfile;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome del soggetto di cui si vogliono trovare le transazioni.
	 */
	@Json (name = SUBJECT_JSON_KEY)
	public String mSubject;

	/**
	 * Parametro richiesto per la chiamata al sito, indica la data di inizio periodo per cui richiedere le transazioni.
	 */
	@Json (name = START_DATE_JSON_KEY)
	public String mDateStart;

	/**
	 * Parametro richiesto per la chiamata al sito, indica la data di fine periodo per cui richiedere le transazioni.
	 */
	@Json (name = END_DATE_JSON_KEY)
	public String mDateEnd;

	// Chiavi nel JSON per i vari parametri.
	private static final String WORK_AREA_JSON_KEY = "imp";
	private static final String PROFILE_JSON_KEY = "p";
	private static final String SUBJECT_JSON_KEY = "s";
	// Both dates travel as plain strings and are not parsed or validated here, so they must
	// already be in the format the server expects. Nothing checks that the start date comes before
	// the end date.
	private static final String START_DATE_JSON_KEY = "from";
	private static final String END_DATE_JSON_KEY = "to";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public RequestWrapperTransactions() {}

	/**
	 * Compone l'oggetto wrapper con i parametri dati.
	 *
	 * @param workArea  {@link String} - parametro rappresentante l'impresa di lavoro, specificata in fase di login.
	 * @param profile   {@link String} - parametro rappresentante l'utenza di lavoro, specificata in fase di login.
	 * @param subject   {@link String} - parametro rappresentante il GUID dell'utente di cui si vogliono vedere i cartellini.
	 * @param dateStart {@link String} - parametro indicante la data di inizio ricerca delle transazioni.
	 * @param dateEnd   {@link String} - parametro indicante la data di fine ricerca delle transazioni.
	 */
	public RequestWrapperTransactions (String workArea, String profile, String subject, String dateStart, String dateEnd)
	{
		// Arguments are stored as given. A null argument leaves its key out of the body under
		// Moshi's default settings instead of sending an empty value.
		mWorkArea = workArea;
		mProfile = profile;
		mSubject = subject;
		mDateStart = dateStart;
		mDateEnd = dateEnd;
	}
}
