package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.ContainerModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceContainers}.<br>
 * Le istanze di questa classe sono destinate ad ospitare gli elementi delle categorie di tipo <b>B</b>, ossia delle note spese già compilate e salvate.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperContainers
{
	/**
	 * Campo che contiene la lista di tutti gli elementi di una certa categoria.<br>
	 * Questi elementi sono stati analizzati dal server (e ritornati tramite una chiamata al servizio {@link it.eldefen.peoplemobile.network.retrofit.ServiceContainers})
	 * e ricevuti come oggetto {@link ContainerModel}.
	 */
	@Json (name = CONTAINERS_JSON_KEY)
	public List<ContainerModel> mContainers;

	// Chiavi nel JSON per i vari parametri.
	private static final String CONTAINERS_JSON_KEY = "ns";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperContainers() {}
}
