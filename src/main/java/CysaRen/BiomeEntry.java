/*
 * Holds a chat component and an integer weight, both fixed at construction and exposed only
 * through getters.
 */
package CysaRen;

public class BiomeEntry implements Marker2 {
    private final ChatComponent biome;
    private final int weight;

    public BiomeEntry(ChatComponent biome, int weight) {
        this.biome = biome;
        this.weight = weight;
    }

    public ChatComponent getBiome() {
        return biome;
    }

    public int getWeight() {
        return weight;
    }
}
