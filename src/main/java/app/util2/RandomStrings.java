/*
 * Builds random strings from an alphanumeric alphabet, which is assembled once from three
 * inclusive character ranges; each output character is drawn independently from that alphabet
 * using one shared SecureRandom.
 */
package app.util2;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomStrings {
	/** Letters a-z, A-Z and digits 0-9 used by {@link #randomString(int)}. */
	public static final String ALPHANUMERIC =
			StringUtils.concatStrings(StringUtils.concatStrings(
					charRange('a', 'z'), charRange('A', 'Z')), charRange('0', '9'));
	
	public static final SecureRandom SECURE_RANDOM = new SecureRandom();
	
	@NonNull
	public static String randomString(int length) {
		StringBuilder s = new StringBuilder();
		// Length zero or negative skips the loop and returns an empty string.
		for (int i = 0; i < length; i++) {
			Random random = SECURE_RANDOM;
			// nextInt(n) yields an index from 0 to n-1, so every alphabet character can be chosen.
			int randomIndex = random.nextInt(ALPHANUMERIC.length());
			s.append(ALPHANUMERIC.charAt(randomIndex));
		}
		
		return s.toString();
	}
	
	@NonNull
	public static String charRange(char a, char z) {
		StringBuilder s = new StringBuilder();
		// Both ends are included, so charRange('0', '9') gives "0123456789"; if a is greater than
		// z the result is empty.
		for (char c = a; c <= z; c++) {
			s.append(c);
		}
		
		return s.toString();
	}
}
