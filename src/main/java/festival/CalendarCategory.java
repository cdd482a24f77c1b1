/*
 * Names seven calendar categories; their declaration order sets each constant's ordinal.
 */
package festival;

public enum CalendarCategory {
    ALL,

    GENERAL,

    TRAD,

    JIE_QI,

    BUDDHIST,

    TAO,

    INTERNATIONAL
}
