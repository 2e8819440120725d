package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceTimeCardDetail}.<br>
 * Le istanze di questa classe sono destinate a <b>passare</b> alla chiamata dei dati per/da richieste di tipo dettaglio
 * dei cartellini (giornaliero e sommario).
 *
 */
@JsonClass (generateAdapter = false)
public class RequestWrapperTimeCardDetail
{
	/**
	 * Parametro richiesto per la chiamata al sito, indica l'area di lavoro (ex impresa) di cui trovare i cartellini.
	 */
	@Json (name = WORK_AREA_JSON_KEY)
	public String mWorkArea;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome utente per l'accesso al sito.
	 */
	@Json (name = PROFILE_JSON_KEY)
	public String mProfile;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome del soggetto di cui si vogliono trovare i cartellini.
	 */
	@Json (name = SUBJECT_JSON_KEY)
	public String mSubject;

	/**
	 * Parametro richiesto per la chiamata al sito, indica se il soggetto è appaltatore (per la gestione dei cartellini speciali).
	 */
	@Json (name = ASNG_JSON_KEY)
	public Boolean mAsng;

	/**
	 * Parametro richiesto per la chiamata al sito, indica se il soggetto in questione è uno straordinario (per la gestione dei cartellini speciali).
	 */
	@Json (name = EXTRA_JSON_KEY)
	public Boolean mExtra;

	/**
	 * Parametro richiesto per la chiamata al sito, indica la categoria del riepilogo richiesto (dettaglio di una certa giornata o dati cumulativi sommari).
	 */
	@Json (name = RESULTS_ID_JSON_KEY)
	public String mResultsId;

	/**
	 * Parametro richiesto per la chiamata al sito, contiene l'elenco di tutte le categorie richieste (dettaglio di una certa giornata e dati cumulativi
	 * sommari).
	 */
	@Json (name = RESULTS_LIST_JSON_KEY)
	public List<String> mResultsIds;

	// Chiavi nel JSON per i vari parametri.
	private static final String WORK_AREA_JSON_KEY = "imp";
	// These strings are the field names the server expects in the request body, so changing one
	// changes the JSON sent, not just a Java name. "imp", "p" and "s" are repeated in the other
	// request wrappers and must stay identical there.
	private static final String PROFILE_JSON_KEY = "p";
	private static final String SUBJECT_JSON_KEY = "s";
	// The two flags are boxed Boolean. A null value is left out of the JSON by Moshi's default
	// writer instead of being sent as false.
	private static final String ASNG_JSON_KEY = "isasng";
	private static final String EXTRA_JSON_KEY = "isstra";
	private static final String RESULTS_ID_JSON_KEY = "rid";
	private static final String RESULTS_LIST_JSON_KEY = "rvids";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public RequestWrapperTimeCardDetail() {}

	/**
	 * Compone l'oggetto wrapper con i parametri dati.
	 *
	 * @param workArea  {@link String} - parametro rappresentante l'impresa di lavoro, specificata in fase di login.
	 * @param profile   {@link String} - parametro rappresentante l'utenza di lavoro, specificata in fase di login.
	 * @param subject   {@link String} - parametro rappresentante il GUID dell'utente di cui si vogliono vedere i cartellini.
	 * @param asng      {@link Boolean} - parametro indicante se l'utente di cui vedere i cartellini sia un appaltatore o meno.
	 * @param extra     {@link Boolean} - parametro indicante se l'utente di cui vedere i cartellini sia uno straordinario o meno.
	 * @param resultsId {@link String} - parametro specificante il tipo di informazioni da ricevere (riepilogo giornaliero o riepilogo di fine mese).
	 * @param ids       {@link List<String>} - elenco dei parametri {@link this#mResultsId} (giornaliero o sommario).
	 */
	public RequestWrapperTimeCardDetail (String workArea, String profile, String subject, Boolean asng, Boolean extra, String resultsId, List<String> ids)
	{
		// Plain reference assignment, so the ids list is not copied and later changes by the
		// caller show up when the request is serialized. resultsId and ids are independent fields,
		// and nothing checks that resultsId is one of the ids.
		mWorkArea = workArea;
		mProfile = profile;
		mSubject = subject;
		mAsng = asng;
		mExtra = extra;
		mResultsId = resultsId;
		mResultsIds = ids;
	}
}
