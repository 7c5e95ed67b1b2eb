/*
 * Checks that when the server refuses a comment, CommentListViewModel puts the server's message
 * into checkResponse and sets isloading back to false.
 */
package com.lanvilor.bharat.learning.ViewModels;

import static org.junit.Assert.assertEquals;

import com.lanvilor.bharat.learning.AppTestCase;

import org.junit.Test;

import backend.Store;
import backend.StubServer;

public class CommentListViewModelTest extends AppTestCase {

    @Test
    public void aRefusedCommentReportsTheServersMessage() {
        Store.User asha = signedInAs("CBL000001");
        CommentListViewModel viewModel = new CommentListViewModel();
        // Thirty-one space-separated words, one more than the limit in the expected message, are
        // posted with the signed-in user's token on item 3001.
        viewModel.newcomment(StubServer.state().tokenOf(asha.id), 3001, "word ".repeat(31).trim(), "comment", 0);
        await(() -> viewModel.checkResponse.getValue() != null);

        assertEquals("Comments are limited to 30 words", viewModel.checkResponse.getValue().getMessage());
        assertEquals(Boolean.FALSE, viewModel.isloading.getValue());
    }
}
