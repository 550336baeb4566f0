package com.dalmedor.xiakan;

/**
 * XML resource IDs share the prefix 0x7F13. Entries named file_paths and filepaths are two
 * separate files.
 */
public final class R$xml {
    /**
     * bd_file_paths, file_paths, filepaths and gdt_file_path each have their own ID. A reference
     * must name the exact one.
     */
    public static final int bd_file_paths = 2131886081;
    public static final int file_paths = 2131886082;
    public static final int filepaths = 2131886084;
    public static final int gdt_file_path = 2131886085;
}
