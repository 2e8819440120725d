package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceGeoCode}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sulle coordinate geografiche di un certo indirizzo.
 *
 */
public class ResponseWrapperGeoCode
{
	/**
	 * Campo rappresentante l'indirizzo di cui sono state ottenute le coordinate.
	 */
	@Json (name = ADDRESS_JSON_KEY)
	public String mAddress;

	/**
	 * Campo rappresentante la latitudine dell'indirizzo.
	 */
	@Json (name = LATITUDE_KEY)
	public String mLatitude;

	/**
	 * Campo rappresentante la longitudine dell'indirizzo.
	 */
	@Json (name = LONGITUDE_JSON_KEY)
	public String mLongitude;

	/**
	 * Campo rappresentante l'accuratezza dell'indirizzo.
	 */
	@Json (name = SCORE_JSON_KEY)
	public String mScore;

	/**
	 * Indice globale utilizzato per la posizione dell'indirizzo nella lista dei risultati.
	 */
	private int mPosition;

	// Chiavi nel JSON per i vari parametri.
	private static final String ADDRESS_JSON_KEY = "addr";
	private static final String LATITUDE_KEY = "lat";
	private static final String LONGITUDE_JSON_KEY = "lng";
	private static final String SCORE_JSON_KEY = "score";

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperGeoCode() {}

	/**
	 * Restituisce la posizione dell'indirizzo all'interno della lista.
	 *
	 * @return {@link Integer} - posizione nella lista.
	 */
	public int getPosition() { return mPosition; }

	/**
	 * Imposta la posizione dell'indirizzo all'interno della lista.
	 *
	 * @param position {@link Integer} - posizione nella lista.
	 */
	public void setPosition (int position) { mPosition = position; }
}
