package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.EventValue;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceEventValue}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulle categorie di futuri eventi calendario all'interno di Vista.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperEventValue
{
	/**
	 * Lista di oggetti {@link EventValue} ritornati dal server.
	 */
	@Json (name = "vals")
	public List<EventValue> mValues;

	/**
	 * Restituisce la lista di oggetti {@link EventValue} ritornati dal server con le informazioni sulle varie categorie elencate.
	 *
	 * @return {@link List<EventValue>} - lista di oggetti {@link EventValue} elencati.
	 */
	public List<EventValue> getValues() { return mValues; }

	/**
	 * Imposta la lista di oggetti {@link EventValue} ritornati dal server con le informazioni sulle varie categorie elencate.
	 *
	 * @param values {@link List<EventValue>} - lista di oggetti {@link EventValue} elencati.
	 */
	public void setValues (List<EventValue> values) { mValues = values; }

	/**
	 * Costruttore di un oggetto {@link ResponseWrapperEventValue}.
	 *
	 * @param values {@link List<EventValue>} - lista di tutti i tipi possibili di valori per creare un evento.
	 */
	public ResponseWrapperEventValue (List<EventValue> values) { mValues = values; }
}
