package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.CategoryModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceCategories}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulle singole categorie per i cartellini speciali e le richieste da poter effettuare all'interno del sito.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperCategories
{
	/**
	 * Lista di oggetti {@link CategoryModel} ritornati dal server.
	 */
	@Json (name = CATEGORIES_JSON_KEY)
	public List<CategoryModel> mCategories;

	// Chiavi nel JSON per i vari parametri.
	private static final String CATEGORIES_JSON_KEY = "categs";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperCategories() {}
}
