package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The settings of a flat world: its layers of blocks from the bottom up, and the structures and features it
 * has, each with its options. As text: the layers ("count*block:metadata", split by ','), then '|' and the
 * features ("name{key=value;key=value}", split by ',').
 */
public class GenerationSettings {
    private final List layers = Lists.newArrayList();
    private final Map values = Maps.newLinkedHashMap();

    public static GenerationSettings empty() {
        return new GenerationSettings();
    }

    /** The settings the text gives; a floor of bedrock, dirt and grass where it gives no layers. */
    public static GenerationSettings parse(String text) {
        GenerationSettings settings = new GenerationSettings();
        String[] parts = text == null ? new String[] {""} : text.split("\\|", 2);
        for (String layer : parts[0].split(",")) {
            if (!layer.trim().isEmpty()) {
                settings.layers.add(parseLayer(layer.trim()));
            }
        }
        if (settings.layers.isEmpty()) {
            settings.layers.add(new RangedItemEntry(1, Blocks.bedrock));
            settings.layers.add(new RangedItemEntry(3, Blocks.dirt));
            settings.layers.add(new RangedItemEntry(1, Blocks.grass));
        }
        if (parts.length > 1) {
            for (String feature : parts[1].split(",")) {
                feature = feature.trim();
                if (feature.isEmpty()) {
                    continue;
                }
                Map options = Maps.newHashMap();
                int open = feature.indexOf('{');
                if (open >= 0 && feature.endsWith("}")) {
                    for (String option : feature.substring(open + 1, feature.length() - 1).split(";")) {
                        int equals = option.indexOf('=');
                        if (equals > 0) {
                            options.put(option.substring(0, equals), option.substring(equals + 1));
                        }
                    }
                    feature = feature.substring(0, open);
                }
                settings.values.put(feature, options);
            }
        }
        settings.rebuild();
        return settings;
    }

    private static RangedItemEntry parseLayer(String text) {
        int count = 1;
        int star = text.indexOf('*');
        if (star >= 0) {
            count = Integer.parseInt(text.substring(0, star));
            text = text.substring(star + 1);
        }
        int damage = 0;
        int colon = text.lastIndexOf(':');
        if (colon >= 0) {
            damage = Integer.parseInt(text.substring(colon + 1));
            text = text.substring(0, colon);
        }
        return new RangedItemEntry(3, count, (BlockState) BlockState.REGISTRY.get(text), damage);
    }

    /** The layers from the bottom up. */
    public List getLayers() {
        return this.layers;
    }

    /** The structures and features by name, each with its options by key. */
    public Map getValues() {
        return this.values;
    }

    /** Stacks the layers in order from height 0: each starts where the one below ends. */
    public void rebuild() {
        int height = 0;
        for (Object layer : this.layers) {
            RangedItemEntry entry = (RangedItemEntry) layer;
            entry.setIndex(height);
            height += entry.getCount();
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.layers.size(); ++i) {
            if (i > 0) {
                text.append(',');
            }
            text.append(this.layers.get(i));
        }
        text.append('|');
        for (Iterator features = this.values.entrySet().iterator(); features.hasNext();) {
            Map.Entry feature = (Map.Entry) features.next();
            text.append(feature.getKey());
            Map options = (Map) feature.getValue();
            if (!options.isEmpty()) {
                text.append('{');
                for (Iterator it = options.entrySet().iterator(); it.hasNext();) {
                    Map.Entry option = (Map.Entry) it.next();
                    text.append(option.getKey()).append('=').append(option.getValue());
                    if (it.hasNext()) {
                        text.append(';');
                    }
                }
                text.append('}');
            }
            if (features.hasNext()) {
                text.append(',');
            }
        }
        return text.toString();
    }
}
