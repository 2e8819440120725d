package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.CostCentreModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceCostCentre}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sui Centri di Costo associati ad una certa utenza.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperCostCentre
{
	/**
	 * Lista di oggetti {@link CostCentreModel} ritornati dal server.
	 */
	@Json (name = COST_CENTRES_JSON_KEY)
	public List<CostCentreModel> mCostCentres;

	// Chiavi nel JSON per i vari parametri.
	private static final String COST_CENTRES_JSON_KEY = "cdc";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperCostCentre() {}
}
