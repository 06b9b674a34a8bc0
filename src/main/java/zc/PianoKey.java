package zc;

/**
 * One key (hole) of the harmonica: its number, 1 to 10 from the left, and the raw sound it plays.
 */
public final class PianoKey {
    private final int hole;
    private final int sound;

    /**
     * No range check; PianoKeyBoard passes holes 1 to 10 with raw resource ids.
     */
    public PianoKey(int hole, int sound) {
        this.hole = hole;
        this.sound = sound;
    }

    public int getHole() {
        return hole;
    }

    public int getSound() {
        return sound;
    }
}
