/*
 * Data provider key marking the group nodes whose content is fitted into their fixed box.
 */
package app.layout.spring;

public final class SpringKeys {
    public static final Object FIXED_GROUP_KEY = "SpringKeys.FIXED_GROUP_KEY";
}
