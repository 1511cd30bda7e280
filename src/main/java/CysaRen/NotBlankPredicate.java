package CysaRen;

import com.google.common.base.Predicate;

final class NotBlankPredicate implements Predicate<String> {
	@Override
	public boolean apply(final String text) {
		return !ChatUtils.isEmpty(text);
	}
}
