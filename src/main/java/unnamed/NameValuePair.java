package unnamed;

/**
 * Represents a name-value pair.
 */
public class NameValuePair
{
    /**
     * Fields are public and unvalidated, so name and value stay null until set and can be changed
     * without the setters.
     */
    public String name;

    public String value;

    /**
     * Returns the value.
     *
     * @return The value.
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Returns the name.
     *
     * @return The name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value.
     *
     * @param value The value to set.
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Sets the name.
     *
     * @param name The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
