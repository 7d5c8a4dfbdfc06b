/*
 * Data provider key marking the group nodes whose content is fitted into their fixed box.
 */
package app.layout.spring;

final class SpringKeys {
    static final Object FIXED_GROUP_KEY = "SpringKeys.FIXED_GROUP_KEY";
}
