package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceDocksDownloadDocument}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sul documento digitale di cui si è richiesto il download.
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperDocksDownloadDocument
{
	/**
	 * Parametro contenente il nome reale del documento digitale.
	 */
	@Json (name = FILE_NAME_JSON_KEY)
	public String mFileName;

	/**
	 * Parametro contenente l'estensione del documento digitale.
	 */
	@Json (name = FILE_EXTENSION_JSON_KEY)
	public String mFileExtension;

	/**
	 * Parametro contenente i dati binari del documento digitale, ossia il file codificato in Base64.
	 */
	@Json (name = BASE_64_JSON_KEY)
	public String mBase64;

	// Chiavi nel JSON per i vari parametri.
	private static final String FILE_NAME_JSON_KEY = "dn";
	// Name and extension arrive as separate fields, so the full file name has to be built from
	// both. For example, "report" and "pdf" join to "report.pdf" only if the extension carries no
	// leading dot, which this class does not fix.
	private static final String FILE_EXTENSION_JSON_KEY = "ex";
	// The whole file arrives as one Base64 string held in memory. Decoding gives about three bytes
	// for every four characters, so a 4 MB string becomes roughly 3 MB of file data.
	private static final String BASE_64_JSON_KEY = "byb64";

	/**
	 * Restituisce il nome reale del documento digitale.
	 *
	 * @return {@link String} - nome documento.
	 */
	public String getFileName() { return mFileName; }

	/**
	 * Imposta il nome reale del documento digitale.
	 *
	 * @param fileName {@link String} - nome documento.
	 */
	public void setFileName (String fileName) { mFileName = fileName; }

	/**
	 * Restituisce l'estensione del documento digitale.
	 *
	 * @return {@link String} - estensione documento.
	 */
	public String getFileExtension() { return mFileExtension; }

	/**
	 * Imposta l'estensione del documento digitale.
	 *
	 * @param fileExtension {@link String} - estensione documento.
	 */
	public void setFileExtension (String fileExtension) { mFileExtension = fileExtension; }

	/**
	 * Restituisce i dati del file del documento digitale codificati in Base64.
	 *
	 * @return {@link String} - dati file.
	 */
	public String getBase64() { return mBase64; }

	/**
	 * Imposta i dati del file del documento digitale codificati in Base64.
	 *
	 * @param base64 {@link String} - dati file.
	 */
	public void setBase64 (String base64) { mBase64 = base64; }

	/**
	 * Costruttore vuoto richiesto da {@link com.squareup.moshi.Moshi} per il parsing.
	 */
	public ResponseWrapperDocksDownloadDocument() {}
}
