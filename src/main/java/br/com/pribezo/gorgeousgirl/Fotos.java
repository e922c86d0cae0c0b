/*
 * Holds one gallery photo in memory: its row id and its PNG bytes, kept as the same array
 * reference that was set.
 */
package br.com.pribezo.gorgeousgirl;

/**
 * One row of "galeriaGGirl2": its id and the stored PNG bytes.
 */
public class Fotos {

    private long id;
    private byte[] imagem;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public byte[] getImagem() {
        return imagem;
    }

    public void setImagem(byte[] imagem) {
        this.imagem = imagem;
    }
}
