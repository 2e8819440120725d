package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.VistaLegendGroupModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceLegends}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulle legende disponibili per una certa utenza.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperLegends
{
	/**
	 * Lista di oggetti {@link VistaLegendGroupModel} ritornati dal server con le informazioni sui vari gruppi con legende al loro interno.
	 */
	@Json (name = GROUPS_JSON_KEY)
	public List<VistaLegendGroupModel> mGroups;

	// Chiavi nel JSON per i vari parametri.
	private static final String GROUPS_JSON_KEY = "g";

	/**
	 * Restituisce la lista di oggetti {@link VistaLegendGroupModel} ritornati dal server con le informazioni sui gruppi, con relativa legenda al loro interno.
	 *
	 * @return {@link List<VistaLegendGroupModel>} - lista di oggetti ritornati dal server, già con valori impostati.
	 */
	public List<VistaLegendGroupModel> getGroups() { return mGroups; }

	/**
	 * Imposta la lista di oggetti {@link VistaLegendGroupModel} ritornati dal server con le informazioni sui vari gruppi con legende al loro interno.
	 *
	 * @param groups {@link List<VistaLegendGroupModel>} - lista di oggetti da impostare.
	 */
	public void setGroups (List<VistaLegendGroupModel> groups) { mGroups = groups; }

	/**
	 * Costruttore per un oggetto {@link ResponseWrapperLegends}.
	 *
	 * @param groups {@link List<VistaLegendGroupModel>} - lista di gruppi con legende al loro interno.
	 */
	public ResponseWrapperLegends (List<VistaLegendGroupModel> groups) { mGroups = groups; }
}
