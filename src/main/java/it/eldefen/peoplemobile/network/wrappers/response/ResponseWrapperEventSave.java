package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceEventSave}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sull'evento appena creato.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperEventSave
{
	/**
	 * Campo che contiene il GUID dell'elemento appena creato e inviato a Vista.
	 */
	@Json (name = "ercid")
	public String mRequestId;

	/**
	 * Restituisce il GUID dell'elemento appena creato.
	 *
	 * @return {@link String} - GUID elemento.
	 */
	public String getRequestId() { return mRequestId; }

	/**
	 * Imposta il GUID dell'elemento appena creato.
	 *
	 * @param requestId {@link String} - GUID elemento.
	 */
	public void setRequestId (String requestId) { mRequestId = requestId; }

	/**
	 * Costruttore di un oggetto {@link ResponseWrapperEventSave}.
	 *
	 * @param requestId {@link String} - GUID dell'elemento creato.
	 */
	public ResponseWrapperEventSave (String requestId) { mRequestId = requestId; }
}
