package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.DocksDocument;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceDocksDocuments}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sui documenti digitali all'interno di un certo periodo di tempo di Vista.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperDocksDocuments
{
	/**
	 * Lista di oggetti {@link DocksDocument} ritornati dal server.
	 */
	@Json (name = DOCKS_DOCUMENTS_JSON_KEY)
	public List<DocksDocument> mDocuments;

	/**
	 * Parametro indicante quanti giorni intercorrono da oggi al momento di scadenza del server per i documenti più vecchi.
	 */
	@Json (name = DAYS_TO_EXPIRATION)
	public Integer mDaysToExpiration;

	/**
	 * Parametro indicante quanti giorni sono passati da oggi al momento di scadenza del server per i documenti più nuovi.
	 */
	@Json (name = DAYS_PAST_EXPIRATION)
	public Integer mDaysPastExpiration;

	/**
	 * Parametro indicante se la ricerca presenta altri documenti corrispondenti alla richiesta.
	 */
	@Json (name = HAS_MORE_JSON_KEY)
	public Boolean mHasMore;

	// Chiavi nel JSON per i vari parametri.
	private static final String DOCKS_DOCUMENTS_JSON_KEY = "files";
	// The two day counts are boxed Integer, so a key missing from the response leaves the field
	// null. Unboxing that into an int throws NullPointerException, so check the getters for null
	// first.
	private static final String DAYS_TO_EXPIRATION = "ggscade";
	private static final String DAYS_PAST_EXPIRATION = "ggscadu";
	// A missing "hasmore" key likewise leaves mHasMore null rather than false, and a plain if on
	// getHasMore() then throws. Boolean.TRUE.equals(getHasMore()) treats null as no further
	// documents.
	private static final String HAS_MORE_JSON_KEY = "hasmore";

	/**
	 * Restituisce l'intero indicante i giorni mancanti dalla scadenza dei documenti più vecchi.
	 *
	 * @return {@link Integer} - intero rappresentante i giorni mancanti dalla scadenza.
	 */
	public Integer getDaysToExpiration() { return mDaysToExpiration; }

	/**
	 * Imposta l'intero indicante i giorni mancanti dalla scadenza dei documenti più vecchi.
	 *
	 * @param daysToExpiration {@link Integer} - intero rappresentante i giorni mancanti dalla scadenza.
	 */
	public void setDaysToExpiration (Integer daysToExpiration) { mDaysToExpiration = daysToExpiration; }

	/**
	 * Restituisce l'intero indicante i giorni passati dalla scadenza dei documenti più nuovi.
	 *
	 * @return {@link Integer} - intero rappresentante i giorni passati dalla scadenza.
	 */
	public Integer getDaysPastExpiration() { return mDaysPastExpiration; }

	/**
	 * Imposta l'intero indicante i giorni passati dalla scadenza dei documenti più nuovi.
	 *
	 * @param daysPastExpiration {@link Integer} - intero rappresentante i giorni passati dalla scadenza.
	 */
	public void setDaysPastExpiration (Integer daysPastExpiration) { mDaysPastExpiration = daysPastExpiration; }

	/**
	 * Restituisce se la ricerca presenta altri documenti rispetto a quelli ricevuti.
	 *
	 * @return {@link Boolean} - informazione su se vi sono altri documenti o meno.
	 */
	public Boolean getHasMore() { return mHasMore; }

	/**
	 * Imposta se la ricerca presenta altri documenti rispetto a quelli ricevuti.
	 *
	 * @param hasMore {@link Boolean} - informazione su se vi sono altri documenti o meno.
	 */
	public void setHasMore (Boolean hasMore) { mHasMore = hasMore; }

	/**
	 * Restituisce la lista di oggetti {@link DocksDocument} ritornati dal server.
	 *
	 * @return {@link List<DocksDocument>} - lista di oggetti {@link DocksDocument}.
	 */
	public List<DocksDocument> getDocuments() { return mDocuments; }

	/**
	 * Imposta la lista di oggetti {@link DocksDocument} ritornati dal server.
	 *
	 * @param documents {@link List<DocksDocument>} - lista di oggetti {@link DocksDocument}.
	 */
	public void setDocuments (List<DocksDocument> documents) { mDocuments = documents; }
}
