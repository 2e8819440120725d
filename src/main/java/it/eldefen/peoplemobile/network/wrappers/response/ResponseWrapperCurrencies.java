package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.CurrencyModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceCurrencies}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulle valute disponibili per un certo utente.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperCurrencies
{
	/**
	 * Lista di oggetti {@link CurrencyModel} ritornati dal server.
	 */
	@Json (name = CURRENCIES_JSON_KEY)
	public List<CurrencyModel> mCurrencies;

	// Chiavi nel JSON per i vari parametri.
	private static final String CURRENCIES_JSON_KEY = "vals";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperCurrencies() {}
}
