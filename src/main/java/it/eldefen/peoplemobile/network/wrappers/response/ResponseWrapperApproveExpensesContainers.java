package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.ContainerModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceApproveExpensesContainers}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni ritornate la richiesta degli elementi di una nota spese da approvare/rifiutare.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperApproveExpensesContainers
{
	/**
	 * Lista di oggetti {@link ContainerModel} ritornati dal server con le informazioni sugli elementi all'interno di una nota spese elencati.
	 */
	@Json (name = CONTAINERS_JSON_KEY)
	public List<ContainerModel> mContainers;

	// Chiavi nel JSON per i vari parametri.
	private static final String CONTAINERS_JSON_KEY = "ns";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperApproveExpensesContainers() {}
}
