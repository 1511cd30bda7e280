package CysaRen;

/**
 * One counted statistic: its id in the stats file, its shown name and, where it keeps more than a count, the
 * {@link JsonHolder} type of that data.
 */
public class StatBase {
    public final String id;
    private final ChatComponent name;
    private Class dataType;
    /** The scoreboard criterion that counts this statistic, kept under the statistic's id. */
    private final ItemTypeRegistry criterion;
    /** How the value is shown, where the statistic was made with a formatter. */
    private IndexedNameProvider formatter;

    public StatBase(String id, ChatComponent name) {
        this.id = id;
        this.name = name;
        this.criterion = new RegisteredTag(id);
    }

    /** A statistic whose value is shown through the given formatter. */
    public StatBase(String id, ChatComponent name, IndexedNameProvider formatter) {
        this(id, name);
        this.formatter = formatter;
    }

    public ItemTypeRegistry getCriterion() {
        return this.criterion;
    }

    /** Enters this statistic into {@link StatList}, so it is found by its id when the stats file is read. */
    public StatBase register() {
        StatList.register(this);
        return this;
    }

    /** Whether this statistic is an achievement, announced the first time it is reached; plain counters are not. */
    public boolean hasValue() {
        return false;
    }

    /** Set by {@link #markRequired()}. */
    protected boolean required;

    public StatBase markRequired() {
        this.required = true;
        return this;
    }

    public StatBase setDataType(Class dataType) {
        this.dataType = dataType;
        return this;
    }

    public Class getDataType() {
        return this.dataType;
    }

    public String getName() {
        return this.name.getText();
    }

    public ChatComponent getChatName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
