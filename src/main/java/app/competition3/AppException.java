package app.competition3;

/** AppException : exception applicative, sans message explicite.*/
public final class AppException extends Exception {}
