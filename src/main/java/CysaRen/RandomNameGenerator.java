/*
 * Decodes a word list once at class load by XORing a string with a key that cycles every five
 * characters, then splits it on spaces. A single shared instance joins randomly chosen words into
 * names, and setSeed makes that sequence repeatable.
 */
package CysaRen;

import java.util.Random;

public class RandomNameGenerator {
	
	
	public static final RandomNameGenerator INSTANCE;
	
	private Random random = new Random();
	private static final String encodedWords;
	private String[] words = encodedWords.split(" ");
	
	static
	{
		char[] chars = "".toCharArray();
		int i = 0;
		
		// XOR every character with a repeating five-value key
		while (i < chars.length) {
			int key;
			switch (i % 5)
			{
				case 0:
					key = 48;
					break;
				case 1:
					key = 46;
					break;
				case 2:
					key = 117;
					break;
				case 3:
					key = 65;
					break;
				default:
					key = 104;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		
		// This must be assigned before INSTANCE is built, because the words field initializer runs
		// inside the constructor and splits encodedWords.
		encodedWords = new String(chars).intern();
		INSTANCE = new RandomNameGenerator();
	}
	
	private RandomNameGenerator()
	{
		
	}
	
	public String nextName()
	{
		int flag = Config.loopFlag;
		String name = "";
		
		// nextInt(2) is 0 or 1, so a name has 3 or 4 words, picked independently and possibly
		// repeated. A nonzero Config.loopFlag stops the loop after the first word.
		int nameLength = this.random.nextInt(2) + 3;
		
		for(int i = 0; i < nameLength; i++)
		{
			if(i > 0)
				name += " ";
			
			name += this.words[this.random.nextInt(this.words.length)];
			
			if(flag != 0)
				break;
		}
		
		return name;
	}
	
	public void setSeed(long seed)
	{
		this.random.setSeed(seed);
	}
}
