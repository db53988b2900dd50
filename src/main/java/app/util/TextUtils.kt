/*
 * Text and file helpers for prepared HTML content. They strip the header section and index links,
 * add a stylesheet link after the page script, give link tags a colour style and centre iframes.
 * They also build a per-package external storage file path, check email syntax and join
 * comma-separated text.
 */
package app.util

import android.os.Environment
import java.io.File
import java.util.regex.Pattern

object TextUtils {
    /**
     * Returns null when the files directory neither exists nor can be created; the returned file
     * itself is not created.
     */
    fun externalFilesFile(fileName: String, packageName: String): File? {
        val dir = File("${Environment.getExternalStorageDirectory()}/Android/data/${packageName}/files")
        if (!dir.exists() && !dir.mkdirs()) return null
        return File("${dir.path}${File.separator}${fileName}")
    }

    /**
     * Strips the header first, then inserts a colour style attribute before the next ">" after an
     * href, so the attribute lands inside the anchor's opening tag. Iframe centring runs last on
     * the same builder.
     */
    fun addLinkStyles(text: String): String {
        val htmlText = removeHeader(text)
        val stringBuilder = StringBuilder(htmlText)
        var index = stringBuilder.indexOf("href=\"", 0)
        while (index != -1) {
            val closeTagIndex = stringBuilder.indexOf(">", index)
            stringBuilder.insert(closeTagIndex, " style=\"color:#0645AD\"")
            index = stringBuilder.indexOf("href=\"", index)
            if (index != -1) {
                index++
            }
        }
        wrapIframesInCenter(stringBuilder)
        return stringBuilder.toString()
    }

    fun String.Companion.empty() = ""

    /**
     * Inserts <center> before an iframe and </center> right after its </iframe>, but only when no
     * <center> is found at or after centerIndex.
     */
    fun wrapIframesInCenter(stringBuilder: StringBuilder) {
        val centerOpenTag = "<center>"
        val centerCloseTag = "</center>"
        val iframeOpenTag = "<iframe"
        val iframeCloseTag = "</iframe>"
        var centerIndex = 0
        var index = stringBuilder.indexOf(iframeOpenTag, 0)
        while (index != -1) {
            index = stringBuilder.indexOf(iframeOpenTag, index)
            val iframeOpenIndex = stringBuilder.indexOf(iframeOpenTag, index)
            centerIndex = stringBuilder.indexOf(centerOpenTag, centerIndex)
            if (centerIndex == -1) {
                stringBuilder.insert(iframeOpenIndex, centerOpenTag)
                val iframeCloseIndex = stringBuilder.indexOf(iframeCloseTag, iframeOpenIndex) + iframeCloseTag.length
                stringBuilder.insert(iframeCloseIndex, centerCloseTag)
            }
            if (index != -1) {
                index++
            }
        }
    }

    /**
     * Deletes from the first <header> through the first </header> when both exist and removes
     * fixed back-to-index paragraphs. It then adds a style_medium.css link after the script tag,
     * with one more ../ for the ../js/ script path.
     */
    private fun removeHeader(text: String): String {
        val headerTag = "<header>"
        val headerCloseTag = "</header>"
        val indexOfOpenTag = text.indexOf(headerTag, 0)
        val indexOfCloseTag = text.indexOf(headerCloseTag, 0)
        val stringBuilder = StringBuilder(text)
        if (indexOfOpenTag != -1 && indexOfCloseTag != -1) {
            stringBuilder.delete(indexOfOpenTag, indexOfCloseTag + headerCloseTag.length)
        }
        return stringBuilder.toString()
            .replace("<p><a ID=\"lnkIndex\" href=\"../index.html\"><==== Вернуться к оглавлению</a></p>", "")
            .replace("<p><a ID=\"lnkIndex\" href=\"index.html\"><==== Вернуться к оглавлению</a></p>", "")
            .replace("<script type=\"text/javascript\" src=\"../js/script.js\"></script>", "<script type=\"text/javascript\" src=\"../js/script.js\"></script>\n<link rel=\"stylesheet\" href=\"../../style_medium.css\">")
            .replace("<script type=\"text/javascript\" src=\"js/script.js\"></script>","<script type=\"text/javascript\" src=\"js/script.js\"></script>\n<link rel=\"stylesheet\" href=\"../style_medium.css\">")
    }

    /**
     * Returns only the piece to append: ", extra" when source already has text, otherwise extra
     * alone.
     */
    fun joinWithComma(source: String, extra: String): String =
        if (source.trim().isNotBlank()) ", $extra" else extra

    /**
     * The pattern is anchored, so find() succeeds only on a whole-address match with a 2 to 6
     * letter suffix, in any letter case.
     */
    fun isValidEmail(emailAddress: String): Boolean {
        return Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
            Pattern.CASE_INSENSITIVE)
            .matcher(emailAddress)
            .find()
    }
}
