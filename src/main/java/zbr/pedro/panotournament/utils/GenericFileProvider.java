package zbr.pedro.panotournament.utils;

import androidx.core.content.FileProvider;

// Custom GenericFileProvider class
public class GenericFileProvider extends FileProvider {
}
