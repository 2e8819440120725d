package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.DocksCategory;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceDocksCategories}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulle categorie di documenti digitali gestite all'interno di Vista.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperDocksCategories
{
	/**
	 * Lista di oggetti {@link DocksCategory} ritornati dal server.
	 */
	@Json (name = DOCKS_CATEGORIES_JSON_KEY)
	public List<DocksCategory> mCategories;

	// Chiavi nel JSON per i vari parametri.
	private static final String DOCKS_CATEGORIES_JSON_KEY = "cts";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperDocksCategories() {}

	/**
	 * Restituisce la lista di oggetti {@link DocksCategory} ritornati dal server con le informazioni sulle varie categorie elencate.
	 *
	 * @return {@link List<DocksCategory>} - lista di oggetti elencati.
	 */
	public List<DocksCategory> getCategories() { return mCategories; }

	/**
	 * Imposta la lista di oggetti {@link DocksCategory} ritornati dal server con le informazioni sulle varie categorie elencate.
	 *
	 * @param categories {@link List<DocksCategory>} - lista di oggetti elencati.
	 */
	public void setCategories (List<DocksCategory> categories) { mCategories = categories; }
}
