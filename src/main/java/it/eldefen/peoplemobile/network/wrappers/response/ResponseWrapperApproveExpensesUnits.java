package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.ApproveExpensesUnitModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceApproveExpensesUnits}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni ritornate la richiesta delle note spese da approvare/rifiutare.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperApproveExpensesUnits
{
	/**
	 * Lista di oggetti {@link ApproveExpensesUnitModel} ritornati dal server con le informazioni sulle varie note spese elencate.
	 */
	@Json (name = UNITS_JSON_KEY)
	public List<ApproveExpensesUnitModel> mUnits;

	// Chiavi nel JSON per i vari parametri.
	private static final String UNITS_JSON_KEY = "r";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperApproveExpensesUnits() {}

	/**
	 * Restituisce la lista di oggetti {@link ApproveExpensesUnitModel} ritornati dal server con le informazioni sulle varie note spese elencate.
	 *
	 * @return {@link List<ApproveExpensesUnitModel>} - lista di oggetti elencati.
	 */
	public List<ApproveExpensesUnitModel> getUnits() { return mUnits; }

	/**
	 * Imposta la lista di oggetti {@link ApproveExpensesUnitModel} ritornati dal server con le informazioni sulle varie note spese elencate.
	 *
	 * @param units {@link List<ApproveExpensesUnitModel>} - lista di oggetti elencati.
	 */
	public void setUnits (List<ApproveExpensesUnitModel> units) { mUnits = units; }
}
