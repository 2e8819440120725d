package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.ExchangeRateModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceExchangeRates}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sui tassi di cambio.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperExchangeRates
{
	/**
	 * Lista di oggetti {@link ExchangeRateModel} ritornati dal server con le informazioni sui vari tassi di cambio elencati.
	 */
	@Json (name = EXCHANGE_RATES_JSON_KEY)
	public List<ExchangeRateModel> mExchangeRates;

	// Chiavi nel JSON per i vari parametri.
	private static final String EXCHANGE_RATES_JSON_KEY = "tc";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperExchangeRates() {}
}
