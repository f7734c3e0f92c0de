package com.jalletia.util;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Parses a page with jsoup. The source is either an address (http:// or https://), which is
 * fetched, or the page's html itself.
 */
public class HtmlParser {

	final String source;
	final String charset;
	Document document;

	public HtmlParser(String source) {
		this(source, null);
	}

	/** The flag is accepted for the callers that pass it; both kinds of source are told apart alike. */
	public HtmlParser(String source, boolean flag) {
		this(source);
	}

	/** charset decodes a fetched page whose server does not name it. */
	public HtmlParser(String source, String charset) {
		this.source = source;
		this.charset = charset;
	}

	public Document parse() {
		if (document == null) {
			if (source.startsWith("http://") || source.startsWith("https://")) {
				try {
					Connection.Response response = Jsoup.connect(source).execute();
					if (charset != null) {
						response.charset(charset);
					}
					document = response.parse();
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			} else {
				document = Jsoup.parse(source);
			}
		}
		return document;
	}

	public Document getDocument() {
		return parse();
	}

}
