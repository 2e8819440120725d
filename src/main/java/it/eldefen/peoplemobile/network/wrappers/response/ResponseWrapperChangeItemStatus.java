package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;

import it.eldefen.peoplemobile.enums.ContainerStatus;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceChangeItemStatus}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sullo stato del singolo elemento a seguito di una richiesta di cambiamento di stato.
 *
 */
public class ResponseWrapperChangeItemStatus
{
	/**
	 * Parametro richiesto dal wrapper, contiene il GUID dell'elemento di cui cambiare lo stato.
	 */
	@Json (name = CONTAINER_ID_JSON_KEY)
	public String mContainer;

	/**
	 * Parametro richiesto dal wrapper, contiene lo stato attuale dell'elemento.
	 */
	@Json (name = OLD_STATUS_JSON_KEY)
	public ContainerStatus mOldStatus;

	/**
	 * Parametro richiesto dal wrapper, contiene il nuovo stato che si vuole assegnare all'elemento.
	 */
	@Json (name = NEW_STATUS_JSON_KEY)
	public ContainerStatus mNewStatus;

	// Chiavi nel JSON per i vari parametri.
	private static final String CONTAINER_ID_JSON_KEY = "nsguid";
	/**
	 * Both statuses are mapped onto ContainerStatus, so the server text must match one of its
	 * constants. With Moshi's standard enum adapter, an unrecognised value makes the whole
	 * response fail to parse.
	 */
	private static final String OLD_STATUS_JSON_KEY = "ost";
	private static final String NEW_STATUS_JSON_KEY = "nst";
}
