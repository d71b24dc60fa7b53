/*
 * Converts between a list of strings and UTF-8 bytes holding comma-separated text. decode splits
 * on commas that count as separators, then unescapes each part. encode joins the list with commas,
 * passing each element through an ElementFormatter built with this codec.
 */
package csv;

import app.migration.ElementFormatter;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import app.regex.StringUtils;

import collections.CollectionUtils;
import collections.CollectionUtilsKt;
import kotlin.collections.EmptyList;

import codec.Codec;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CsvListCodec implements Codec {
	@Override
	public final Object decode(Object type1) {
		byte[] data = (byte[]) type1;
		Object list;
		// Empty input returns the shared empty list at once and is never split.
		if (data.length == 0) {
			list = EmptyList.INSTANCE;
		} else {
			String string = new String(data, Charsets.UTF_8);
			// A limit of 0 sets no cap on the number of parts.
			Iterable parts = SPLIT_PATTERN.split(string, 0);
			List resultList = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts));
			Iterator iterator = parts.iterator();
			while (iterator.hasNext()) {
				Object item = iterator.next();
				// For example, the text a\,b,c splits into a\,b and c, and the first part becomes
				// a,b. A comma after \/\ still splits, and that \/\ turns into one backslash.
				String it = (String) item;
				/*エスケープされたカンマとバックスラッシュを元に戻す*/
				item = StringUtils.replace(StringUtils.replace(it, "\\,", ","), "\\/\\", "\\");
				resultList.add(item);
			}

			list = resultList;
		}

		return list;
	}

	@Override
	public final Object encode(Object type1) {
		List list = (List) type1;
		String joined = CollectionUtilsKt.joinToString(list, ",", null, null, new ElementFormatter(3, this), 30);
		Charset charset = Charsets.UTF_8;
		byte[] bytes = joined.getBytes(charset);
		return bytes;
	}

	/*エスケープされていないカンマで区切る*/
	public static final Regex SPLIT_PATTERN = new Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)");
}
