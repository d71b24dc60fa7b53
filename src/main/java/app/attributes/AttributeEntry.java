package app.attributes;

/** One user attribute as shown in a report: a name (renamed in place for display) and its value. */
public class AttributeEntry {
    public String name;
    public String value;

    public AttributeEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
