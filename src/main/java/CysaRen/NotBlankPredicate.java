/*
 * Guava predicate accepting non-null, non-empty strings; a whitespace-only string such as " "
 * still passes.
 */
package CysaRen;

import com.google.common.base.Predicate;

import org.apache.commons.lang3.StringUtils;

final class NotBlankPredicate implements Predicate<String> {
	@Override
	public boolean apply(final String text) {
		return !StringUtils.isEmpty(text);
	}
}
