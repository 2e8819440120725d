package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.DocksTemporaryDocument;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceDocksTemporaryDocuments}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sui documenti temporanei e sulla loro scadenza.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperDocksTemporaryDocuments
{
	/**
	 * Lista di oggetti {@link DocksTemporaryDocument}.
	 */
	@Json (name = FILES_JSON_KEY)
	public List<DocksTemporaryDocument> mFiles;

	/**
	 * Parametro indicante il tempo in secondi rimanenti alla scadenza del file.
	 */
	@Json (name = SECONDS_TO_EXPIRATION_JSON_KEY)
	public Integer mSecondsToExpiration;

	// Chiavi nel JSON per i vari parametri.
	private static final String SECONDS_TO_EXPIRATION_JSON_KEY = "secscad";
	// This uses the same "files" key as the document list response, but here the items are parsed
	// as DocksTemporaryDocument. The seconds value is relative to when the response was produced,
	// so an absolute expiry is receipt time plus the value; for example, 300 means about five
	// minutes after arrival. The field is null if the key is missing.
	private static final String FILES_JSON_KEY = "files";

	/**
	 * Restituisce i secondi al momento in cui il file scadrà.
	 *
	 * @return {@link Integer} - intero indicante i secondi rimanenti alla scadenza.
	 */
	public Integer getSecondsToExpiration() { return mSecondsToExpiration; }

	/**
	 * Imposta i secondi al momento in cui il file scadrà.
	 *
	 * @param secondsToExpiration {@link Integer} - intero indicante i secondi rimanenti alla scadenza.
	 */
	public void setSecondsToExpiration (Integer secondsToExpiration) { mSecondsToExpiration = secondsToExpiration; }

	/**
	 * Restituisce la lista di oggetti {@link DocksTemporaryDocument}.
	 *
	 * @return {@link List<DocksTemporaryDocument>} - lista di oggetti {@link DocksTemporaryDocument}.
	 */
	public List<DocksTemporaryDocument> getFiles() { return mFiles; }

	/**
	 * Imposta la lista di oggetti {@link DocksTemporaryDocument}.
	 *
	 * @param files {@link List<DocksTemporaryDocument>} - lista di oggetti {@link DocksTemporaryDocument}.
	 */
	public void setFiles (List<DocksTemporaryDocument> files) { mFiles = files; }

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperDocksTemporaryDocuments() {}
}
