package dev.joss.jason.models;

/**
 * The JSON types a path can be read as. The type name fills the error message when a value cannot
 * be converted to the requested type.
 */
public enum JsonType {
    STRING("String"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    OBJECT("Object"),
    ARRAY("Array");

    private final String typeName;

    JsonType(final String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return this.typeName;
    }
}
