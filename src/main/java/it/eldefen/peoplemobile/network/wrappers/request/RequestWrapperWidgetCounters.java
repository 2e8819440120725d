package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceWidgetCounters}.<br>
 * Le istanze di questa classe sono destinate a <b>passare</b> alla chiamata dei dati per/da richieste al server.<br>
 * Nello specifico questa configurazione viene utilizzata per la richiesta dei "counters" server-side alle componenetti Home di interazione, per richieste e elementi di
 * bacheca non ancora gestiti/letti dall'utente.
 *
 */
@JsonClass (generateAdapter = false)
public class RequestWrapperWidgetCounters
{
	/**
	 * Parametro richiesto per la chiamata al sito, indica l'area di lavoro (ex impresa) di cui trovare i conteggi dei vari interessi.
	 */
	@Json (name = WORK_AREA_JSON_KEY)
	public String mWorkArea;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome utente per l'accesso al sito.
	 */
	@Json (name = PROFILE_JSON_KEY)
	public String mProfile;

	/**
	 * Parametro richiesto per la chiamata al sito, indica il nome del soggetto di cui si vogliono trovare le informazioni sui conteggi.
	 */
	@Json (name = SUBJECT_JSON_KEY)
	public String mSubject;

	/**
	 * Parametro richiesto per la chiamata al sito, indica se si vuole includere il conteggio delle notifiche di bacheca non ancora lette.
	 */
	@Json (name = BULLETIN_JSON_KEY)
	public Boolean mBulletin;

	/**
	 * Parametro richiesto per la chiamata al sito, indica se si vuole includere il conteggio delle notifiche non ancora lette.
	 */
	@Json (name = NOTIFICATIONS_JSON_KEY)
	public Boolean mNotifications;

	/**
	 * Parametro richiesto per la chiamata al sito, indica se si vuole includere il conteggio delle richieste fatte da altri utenti non ancora lette.
	 */
	@Json (name = REQUESTS_JSON_KEY)
	public Boolean mRequests;

	// Chiavi nel JSON per i vari parametri.
	private static final String WORK_AREA_JSON_KEY = "imp";
	private static final String PROFILE_JSON_KEY = "p";
	private static final String SUBJECT_JSON_KEY = "s";
	// Each of these three keys switches on one counter in the response and must match the server
	// name exactly.
	private static final String BULLETIN_JSON_KEY = "gbac";
	private static final String NOTIFICATIONS_JSON_KEY = "gntf";
	private static final String REQUESTS_JSON_KEY = "grichw";

	/**
	 * Compone l'oggetto wrapper con i parametri dati.
	 *
	 * @param workArea      {@link String} - parametro rappresentante l'impresa di lavoro, specificata in fase di login.
	 * @param profile       {@link String} - parametro rappresentante l'utenza di lavoro, specificata in fase di login.
	 * @param subject       {@link String} - parametro rappresentante il GUID dell'utente di cui si vogliono vedere i cartellini.
	 * @param bulletin      {@link Boolean} - parametro indicante se si vogliono esprimere i conteggi sulla bacheca o meno.
	 * @param notifications {@link Boolean} - parametro indicante se si vogliono esprimere i conteggi sulle notifiche o meno.
	 * @param requests      {@link Boolean} - parametro indicante se si vogliono esprimere i conteggi sulle richieste o meno.
	 */
	public RequestWrapperWidgetCounters (String workArea, String profile, String subject, Boolean bulletin, Boolean notifications, Boolean requests)
	{
		// The order is bulletin, notifications, requests. Swapping two Boolean arguments still
		// compiles and quietly asks for the wrong counters. A null flag is dropped from the JSON
		// by Moshi's default writer rather than being sent as false.
		mWorkArea = workArea;
		mProfile = profile;
		mSubject = subject;
		mBulletin = bulletin;
		mNotifications = notifications;
		mRequests = requests;
	}
}
