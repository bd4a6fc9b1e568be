/*
 * Lite protocol message with one shared default instance, registered by class when the class
 * loads. The runtime calls dynamicMethod with an operation code to get message info, new
 * instances, builders or the default.
 */
package app.ui;

public final class SampleMessage extends LiteMessage<SampleMessage, SampleMessageBuilder> implements MessageLike {
    static final SampleMessage DEFAULT_INSTANCE;
    // Field names are read reflectively by the message schema.
    private int zze;
    private long zzf;
    private int zzg;
    private boolean zzh;
    private long zzj;
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtoList zzi = LiteMessage.emptyList();

    static {
        SampleMessage sampleMessage = new SampleMessage();
        DEFAULT_INSTANCE = sampleMessage;
        LiteMessage.registerDefaultInstance(SampleMessage.class, sampleMessage);
    }

    private SampleMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 returns byte 1, code 3 the message info, code 4 a
        // new message, code 5 a new builder, and code 6 the default instance. Code 2 and any other
        // code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new SampleMessage();
            case 4:
                return new SampleMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
