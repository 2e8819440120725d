package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.VistaSummaryGroupModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceFetchSummary}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sui periodi e sui relativi singoli elementi in esso presenti.<br>
 * Queste informazioni sono riassuntive dell'intervallo con dateFrom e DateTo, un getionale per i riassunti delle note spese.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperFetchSummary
{
	/**
	 * Lista di oggetti {@link VistaSummaryGroupModel} ritornati dal server con le informazioni sugli elementi legati al riassunto.
	 */
	@Json (name = GROUPS_JSON_KEY)
	public List<VistaSummaryGroupModel> mSummaryGroups;

	// Chiavi nel JSON per i vari parametri.
	private static final String GROUPS_JSON_KEY = "c";

	/**
	 * Restituisce la lista di oggetti {@link VistaSummaryGroupModel} ritornati dal server con le informazioni sui vari elementi legati al riepilogo.
	 *
	 * @return {@link List<VistaSummaryGroupModel>} lista di oggetti ritornati dal server, già con valori impostati.
	 */
	public List<VistaSummaryGroupModel> getSummaryGroups() { return mSummaryGroups; }

	/**
	 * Imposta la lista di oggetti {@link VistaSummaryGroupModel} ritornati dal server con le informazioni sui vari elementi legati riepilogo.
	 *
	 * @param summaryGroups {@link List<VistaSummaryGroupModel>} lista di oggetti da impostare.
	 */
	public void setSummaryGroups (List<VistaSummaryGroupModel> summaryGroups) { mSummaryGroups = summaryGroups; }

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperFetchSummary() {}
}
