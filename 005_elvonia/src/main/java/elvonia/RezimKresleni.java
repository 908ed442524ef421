package elvonia;

/**
 * Rezim kresleni urcuje, jake z grafickych primitiv (usecka, obdelnik, kruznice) se ma vykreslit.
 */
public enum RezimKresleni {
    /**
     * The three constants follow the order listed in the enum's comment.
     */
    USECKA,
    OBDELNIK,
    KRUZNICE
}
