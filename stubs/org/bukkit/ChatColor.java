// Stand-in for Bukkit's ChatColor: the '§' colour and format codes of chat text.
package org.bukkit;

/**
 * Plain class without Bukkit's enum constants, and it lacks the 'x' hex code that Bukkit
 * translates and strips.
 */
public final class ChatColor {

	private static final String CODES = "0123456789abcdefklmnor";

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}

	public static String getLastColors(String text) {
		String codes = "";
		for (int i = text.length() - 2; i >= 0; i--) {
			int code = CODES.indexOf(Character.toLowerCase(text.charAt(i + 1)));
			if (text.charAt(i) == '§' && code >= 0) {
				codes = "§" + CODES.charAt(code) + codes;
				if (code < 16 || CODES.charAt(code) == 'r') {
					break;
				}
			}
		}
		return codes;
	}
}
