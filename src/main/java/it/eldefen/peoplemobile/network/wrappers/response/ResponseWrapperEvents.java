package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.VistaEventCategoryModel;
import it.eldefen.peoplemobile.models.VistaEventModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceEvents}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sui vari elementi importanti all'interno di un riepilogo di Vista in varie modalità di
 * visualizzazioni (gruppi, categorie de elementi, elementi singoli).
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperEvents
{
	/**
	 * Lista di oggetti {@link VistaEventCategoryModel} ritornati dal server dall'elemento nella riga {@link this#CATEGORIES_JSON_KEY}.
	 */
	@Json (name = CATEGORIES_JSON_KEY)
	public List<VistaEventCategoryModel> mCategories;

	/**
	 * Lista di oggetti {@link VistaEventModel} ritornati dal server per gli elementi nella riga {@link this#EVENTS_JSON_KEY}.
	 */
	@Json (name = EVENTS_JSON_KEY)
	public List<VistaEventModel> mEvents;

	// Chiavi nel JSON per i vari parametri.
	private static final String CATEGORIES_JSON_KEY = "c";
	// Single-letter keys: "c" holds the categories and "e" the events. The fetch-summary response
	// uses the same "c" key for summary groups, so the meaning depends on the wrapper class, not
	// on the key.
	private static final String EVENTS_JSON_KEY = "e";

	/**
	 * Restituisce la lista di oggetti {@link VistaEventCategoryModel} ritornati dal server con le informazioni sulle varie categorie di elementi.
	 *
	 * @return {@link List <VistaEventCategoryModel>} - lista di oggetti ritornati dal server, già con valori impostati.
	 */
	public List<VistaEventCategoryModel> getCategories() { return mCategories; }

	/**
	 * Imposta la lista di oggetti {@link VistaEventCategoryModel} ritornati dal server con le informazioni sulle varie categorie di elementi.
	 *
	 * @param categories {@link List<VistaEventCategoryModel>} - lista di oggetti da impostare.
	 */
	public void setCategories (List<VistaEventCategoryModel> categories) { mCategories = categories; }

	/**
	 * Restituisce la lista di oggetti {@link VistaEventModel} ritornati dal server con le informazioni sui vari elementi, raggruppati per categoria.
	 *
	 * @return {@link List <VistaEventModel>} - lista di oggetti ritornati dal server, già con valori impostati..
	 */
	public List<VistaEventModel> getEvents() { return mEvents; }

	/**
	 * Imposta la lista di oggetti {@link VistaEventModel} ritornati dal server con le informazioni sui vari elementi, raggruppati per categoria.
	 *
	 * @param events {@link List<VistaEventModel>} - lista di oggetti da impostare.
	 */
	public void setEvents (List<VistaEventModel> events) { mEvents = events; }

	/**
	 * Costruttore per un oggetto {@link ResponseWrapperEvents}.
	 *
	 * @param categories {@link List<VistaEventCategoryModel>} - lista di categorie
	 * @param events     {@link List<VistaEventModel>} - lista di elementi in Vista.
	 */
	public ResponseWrapperEvents(List<VistaEventCategoryModel> categories, List<VistaEventModel> events)
	{
		// Both lists are stored by reference, with no copy and no null check. The class declares
		// no empty constructor, unlike most response wrappers here.
		mCategories = categories;
		mEvents = events;
	}
}
