/*
 * A value type that pairs a component name with an integer id so that it can key maps and sets.
 * Equality and hashCode both use the two fields. A null name is allowed and equals only another
 * null name.
 */
package app.lifecycle.identity;

public class ComponentIdentity {
    private final String componentName;
    /**
     * There is no getter for this id; it is used only inside equals, hashCode and toString.
     */
    private final int uniqueId;

    public ComponentIdentity(String componentName, int uniqueId) {
        this.componentName = componentName;
        this.uniqueId = uniqueId;
    }

    public String getComponentName() {
        return componentName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ComponentIdentity that = (ComponentIdentity) o;
        // The int comparison runs first, so the string comparison happens only when the ids
        // already match.
        if (uniqueId != that.uniqueId) return false;
        return componentName != null ? componentName.equals(that.componentName)
                : that.componentName == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination. For example, a name whose hash is h and an id
        // of 7 give 31*h+7, and a null name counts as 0, giving 7.
        int result = componentName != null ? componentName.hashCode() : 0;
        result = 31 * result + uniqueId;
        return result;
    }

    @Override
    public String toString() {
        return "ComponentIdentity{" +
                "componentName='" + componentName + '\'' +
                ", uniqueId=" + uniqueId +
                '}';
    }
}
