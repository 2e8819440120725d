package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.CreditCardModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceCreditCard}.<br>
 * Le istanze di questa classe sono destinate ad ospitare le carte aziendali registrate ad un utente.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperCreditCards
{
	/**
	 * Campo che contiene una lista di oggetti {@link CreditCardModel}, ossia le carte aziendali di un utente.
	 */
	@Json (name = CREDIT_CARDS_JSON_KEY)
	public List<CreditCardModel> mCreditCardModels;

	// Chiavi nel JSON per i vari parametri.
	private static final String CREDIT_CARDS_JSON_KEY = "creditcards";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperCreditCards() {}
}
